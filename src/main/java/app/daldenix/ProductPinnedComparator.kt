package app.daldenix

// Live apps are sorted before the other products
class ProductPinnedComparator : Comparator<MiniAppItemModel> {
    /**
     * Equal modes return 0, and sortedWith is stable, so each group keeps its input order.
     */
    override fun compare(model: MiniAppItemModel, model2: MiniAppItemModel): Int {
        return compareValues(if (model.liveAppMode) -1 else 1,
            if (model2.liveAppMode) -1 else 1)
    }
}
