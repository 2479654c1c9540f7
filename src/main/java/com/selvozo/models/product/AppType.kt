package com.selvozo.models.product

/** The app's own entries among the products. */
sealed class AppType : ProductType() {
    data object People : AppType()
    data object Settings : AppType()
}
