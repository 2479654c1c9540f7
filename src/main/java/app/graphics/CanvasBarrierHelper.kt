/*
 * Switches a Canvas between reorder and in-order drawing barriers. From API 29 the public enableZ
 * and disableZ calls are used. Below that, the hidden insertReorderBarrier and
 * insertInorderBarrier methods are looked up by reflection on the first call, cached in the
 * object's fields, and invoked on each call. If the lookup fails with a caught exception, the
 * field stays null and later barrier calls do nothing.
 */
package app.graphics

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.os.Build
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object CanvasBarrierHelper {
    /**
     * Set after the first lookup attempt even when a caught exception left the methods null, so
     * such a failure is not retried.
     */
    var hasInited: Boolean = false

    /**
     * Cached hidden Canvas method; null until looked up, or when the lookup did not find it.
     */
    var insertReorderBarrierMethod: Method? = null
    var insertInOrderBarrierMethod: Method? = null

    @SuppressLint("SoonBlockedPrivateApi")
    fun applyBarrier(canvas: Canvas, reorder: Boolean) {
        when {
            // A reorder value of true enables Z reordering; false restores in-order drawing.
            Build.VERSION.SDK_INT >= 29 -> if (reorder) canvas.enableZ() else canvas.disableZ()
            else -> {
                if (!hasInited) {
                    try {
                        if (Build.VERSION.SDK_INT == 28) {
                            // Hidden Canvas methods are looked up through reflection on getDeclaredMethod itself
                            val getDeclaredMethod = Class::class.java.getDeclaredMethod(
                                "getDeclaredMethod",
                                String::class.java,
                                arrayOf<Class<*>>()::class.java
                            )
                            // The empty Class array is the parameter-types argument, matching the
                            // no-argument barrier methods.
                            insertReorderBarrierMethod = getDeclaredMethod.invoke(
                                Canvas::class.java,
                                "insertReorderBarrier",
                                arrayOf<Class<*>>()
                            ) as Method?
                            insertInOrderBarrierMethod = getDeclaredMethod.invoke(
                                Canvas::class.java,
                                "insertInorderBarrier",
                                arrayOf<Class<*>>()
                            ) as Method?
                        } else {
                            insertReorderBarrierMethod =
                                Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                            insertInOrderBarrierMethod =
                                Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                        }

                        // Makes the hidden methods callable; the safe call skips a method that was
                        // not found.
                        insertReorderBarrierMethod?.isAccessible = true
                        insertInOrderBarrierMethod?.isAccessible = true
                    } catch (e: IllegalAccessException) {
                        //Ignore
                    } catch (e: InvocationTargetException) {
                        //Ignore
                    } catch (e: NoSuchMethodException) {
                        //Ignore
                    }

                    hasInited = true
                }

                // Access and invocation errors are swallowed, so a missing or failing barrier call
                // returns quietly.
                try {
                    if (reorder) {
                        insertReorderBarrierMethod?.invoke(canvas)
                    }

                    if (!reorder) {
                        insertInOrderBarrierMethod?.invoke(canvas)
                    }
                } catch (e: IllegalAccessException) {
                    //Ignore
                } catch (e: InvocationTargetException) {
                    //Ignore
                }
            }
        }
    }
}
