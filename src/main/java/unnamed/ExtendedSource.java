package unnamed;

public interface ExtendedSource extends BaseSource {

}
