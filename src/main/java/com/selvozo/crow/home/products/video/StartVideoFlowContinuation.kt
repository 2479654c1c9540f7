package com.selvozo.crow.home.products.video
