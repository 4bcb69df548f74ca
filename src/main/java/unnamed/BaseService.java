package unnamed;

/** The mark of a service interface: ServiceLocator maps it to the one class that implements it. */
public interface BaseService {
}
