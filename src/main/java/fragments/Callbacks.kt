/*
 * Declares five parameterless callbacks, all of which an implementer must provide.
 */
package fragments

interface Callbacks {
    fun onFirst()
    fun onSecond()
    fun onThird()
    fun onFourth()
    fun onFifth()
}
