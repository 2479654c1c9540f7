package com.selvozo.models.product

/** One product of the panel, as the home screen lists it. */
data class Product(val type: ProductType)
