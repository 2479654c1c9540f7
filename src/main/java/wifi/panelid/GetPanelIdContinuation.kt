package wifi.panelid

class GetPanelIdContinuation(val useCase: GetPanelIdUseCase) {

    suspend fun invokeSuspend(): Any {
        val flow = useCase.panelRepository.store.panelIdFlow
        val panelId = A.w_2.u(flow)

        // A null id is wrapped as PanelIdResult.Empty through a separate factory, never passed on
        // as null.
        return when {
            panelId != null -> e3.a_2.b_2(panelId)
            else -> e3.a_2.a_3(PanelIdResult.Empty)
        }
    }
}
