package un.nattrs.sharedUtils;

/**
 * Date criterion type of the finders, which take only its class name.
 */
public class DateType {
}
