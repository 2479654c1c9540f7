package com.selvozo.models

/**
 * The languages the panel's door locks speak, as the settings read them.
 */
class LockLanguages
