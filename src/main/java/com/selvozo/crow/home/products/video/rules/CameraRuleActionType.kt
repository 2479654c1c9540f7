package com.selvozo.crow.home.products.video.rules

/** The links of the camera rules info view. */
enum class CameraRuleActionType { OPEN_VIDEO_APP, CALL_SUPPORT }
