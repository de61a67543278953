package unnamed;

public class EditParams implements Cloneable {}
