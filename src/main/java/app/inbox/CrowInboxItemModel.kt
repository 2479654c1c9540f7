/*
 * Holds inbox entry fields and flags templateId values 1 and 2.
 */
package app.inbox

data class CrowInboxItemModel(
  val id: String,
  val subject: String?,
  val isRead: Boolean,
  val templateId: Int,
  val createdDate: String?
) {
  val isTemplateOne = templateId == 1

  val isTemplateTwo = templateId == 2
}
