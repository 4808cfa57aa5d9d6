package app.main.ui.event;

/**
 * An event handed to an EventListener.
 */
public class Event {
}
