package unnamed;

public class MultiLayerEditor extends EditItem {}
