package unnamed;

public class EditChangedEvent {}
