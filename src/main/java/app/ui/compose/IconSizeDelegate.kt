package app.ui.compose

import androidx.compose.runtime.Composer
import G0.G0_2
import G0.Z1_2

// Forwards every value to the current configuration except e(), which is fixed at 36 x 36.
class IconSizeDelegate(
    composer: Composer
) : Z1_2 {
    /**
     * This is read once at construction, so it reflects the configuration of the composition that
     * created this object.
     */
    val delegate: Z1_2 = composer.consume(G0_2.q_3)

    override fun a(): Long {
        return this.delegate.a()
    }

    override fun b(): Long {
        return this.delegate.b()
    }

    override fun c(): Long {
        return this.delegate.c()
    }

    override fun d(): Float {
        return this.delegate.d()
    }

    override fun e(): Long {
        val size = 36f
        return Hf.q0_2.e(size, size)
    }

    override fun f(): Float {
        return this.delegate.f()
    }

    override fun g(): Float {
        return this.delegate.g()
    }

    override fun h(): Float {
        return this.delegate.h()
    }
}
