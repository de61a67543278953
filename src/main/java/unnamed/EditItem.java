package unnamed;

public abstract class EditItem implements Cloneable {}
