/*
 * Holds an animator, an interpolator and a listener together as one value.
 */
package app.animation2

import J.P_2

class TransitionBundle(val animator: J.b_2, val interpolator: J.r_2, val listener: P_2)
