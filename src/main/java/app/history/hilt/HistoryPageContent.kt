package app.history.hilt

import androidx.lifecycle.o0_2
import app.history.ui.ShowScreen
import app.history.viewmodel.FooterPagingDataFlow
import app.history.viewmodel.HistoryViewModel
import app.history.viewmodel.LazyHistoryRepository
import app.history.viewmodel.PagingDataFlow
import com.selvozo.crow.history.ui.fragments.CrowHistoryFragment

class HistoryPageContent(val fragment: CrowHistoryFragment) :
    ve.m_2(3), ue.q_2<F.j_2, X.l_2, Int, Unit> {
    override fun f(p1: F.j_2, p2: X.l_2, p3: Int) {
        // 0x51 keeps bits 0, 4 and 6. Only when bit 4 alone is set (p3 = 0x10) and p2.t() holds is
        // p2.v() called; 0x11 or 0x50 always render.
        if ((p3 and 0x51) == 16 && p2.t()) {
            p2.v()
        } else {
            render(p2)
        }
    }

    /**
     * Builds the whole paging pipeline again on every call, then passes the final flow to
     * ShowScreen.
     */
    private fun render(l: X.l_2) {
        // Throws ClassCastException if the fragment's view model is not a HistoryViewModel.
        val viewModel = fragment.vm.value as HistoryViewModel
        val pagingConfig = u2.k0_2()
        val lazyHistoryRepository = LazyHistoryRepository(viewModel)
        val pager = u2.M_2(u2.j0_2(lazyHistoryRepository, null), null, pagingConfig)
        val pagingFlow = PagingDataFlow(pager.f)
        val footerPagingDataFlow = FooterPagingDataFlow(pagingFlow)
        // The same scope feeds the paging flow and the ShowScreen collection.
        val viewModelScope = o0_2.a(viewModel)
        val pagingDataFlow = u2.f_2(null, viewModelScope)
        val statHistogram = u2.H0_2.a(
            u2.u_2(
                footerPagingDataFlow,
                pagingDataFlow,
                null
            )
        )
        val statHistogram2 = u2.s_2(
            statHistogram, u2.g_2(
                3, null
            ), null
        )
        val pagingDataFlow2 = u2.e_2(
            Kf.c0_2(
                statHistogram2
            )
        )
        val mappedFlow = Kf.r_2(
            pagingDataFlow2, u2.h_2(
                2, null
            )
        )
        ShowScreen(
            A.w_2.L(
                Kf.q_2(
                    mappedFlow, u2.i_2(
                        3, null
                    )
                ), viewModelScope, Kf.j0_2.a_2.b, 1
            ), null, l, 8
        )
    }
}
