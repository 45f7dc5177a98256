/*
 * Extends Base for interfaces, adding the set of all interfaces an interface extends directly or
 * through its parents.
 */
import java.util.HashSet;

public class Interface extends Base {


    private HashSet<Interface> extendInterface;

    public Interface() {
        super();
        extendInterface = null;
    }

    public Interface(Base base) {
        super(base);
        extendInterface = null;
    }

    protected HashSet<Interface> getExtendInterface() {
        // Computed once by a depth-first walk; non-Interface parents are skipped and each parent's
        // cached set is merged, so a shared ancestor appears once.
        if (extendInterface == null) {
            extendInterface = new HashSet<>();
            for (Base parent : super.getExtensions()) {
                if (parent instanceof Interface) {
                    extendInterface.add((Interface) parent);
                    extendInterface.addAll(((Interface) parent).getExtendInterface());
                }
            }
        }

        return extendInterface;
    }
}
