package app.inbox;

/**
 * Declares no members. HiltInboxHomeFragment only casts generatedComponent() to this type to check
 * that it is present.
 */
public interface InboxHomeComponent {}
