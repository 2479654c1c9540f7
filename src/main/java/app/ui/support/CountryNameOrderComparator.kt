/*
 * Sorts CountryPhone entries alphabetically by countryName with compareValues, the same comparison
 * CountryNameComparator makes.
 */
package app.ui.support

        class CountryNameOrderComparator<T> : Comparator<Any?> {
            override fun compare(lhs: Any?, rhs: Any?): Int {
                return compareValues(
                    (lhs as CountryPhone).countryName,
                    (rhs as CountryPhone).countryName
                )
            }
        }
