package app.device

import platform.currentApiLevel

/**
 * 디바이스 정보를 제공하는 유틸리티 객체
 */
object DeviceInfo {
    /**
     * 현재 Android API 레벨을 반환합니다.
     */
    fun getApiLevel(): Int {
        // platform.currentApiLevel()에 매번 그대로 위임하며, 값을 저장하지 않습니다.
        return currentApiLevel()
    }
}
