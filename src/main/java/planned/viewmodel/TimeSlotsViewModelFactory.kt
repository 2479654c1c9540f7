package planned.viewmodel

/** Builds the time slot screen's view model; [isSummerTime] is the screen's isBooked argument. */
interface TimeSlotsViewModelFactory {
    fun create(isSummerTime: Boolean): TimeSlotsViewModel
}
