/*
 * Calls NameTextField again with the stored arguments. It ignores the incoming Int and passes
 * flags with its lowest bit set through A0.e_2.o.
 */
package permanent.detail.ui

public class LabelledTextRecomposer(
    public val labelRes: Int,
    public val label: String,
    public val textRes: Int,
    public val onChange: (String) -> Unit,
    public val supportingRes: Int?,
    public val flags: Int,
) : Function2<X.l_2, Int, Unit> {
   override operator fun invoke(
       composer: X.l_2,
       param: Int
    ) {
      NameTextField(
         labelRes,
         label,
         textRes,
         onChange,
         supportingRes,
         composer,
         A0.e_2.o(flags or 1)
      )
   }
}
