/*
 * Holds one end of an association: its name, multiplicity, visibility and the Base element it
 * attaches to, which Association queries for id and class type.
 */
import com.oocourse.uml1.models.common.Visibility;

public class AssociationEnd {
    private String id;
    private String name;
    private String multiplicity;
    private Visibility visibility;

    private Base end;

    protected void addBasicInformation(String id, String name, String multiplicity, Visibility visibility, Base end) {
        this.id = id;
        this.name = name;
        this.multiplicity = multiplicity;
        this.visibility = visibility;
        this.end = end;
    }

    /**
     * False when the end is an Interface or any non-Class Base, and also when end is null.
     */
    protected boolean isClass() {
        if (end instanceof Class) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces the attached element; later isClass, getClassId and getEndClass calls see the new
     * one.
     */
    protected void resetEnd(Base end) {
        this.end = end;
    }

    protected String getClassId() {
        return end.getId();
    }

    /**
     * The cast throws ClassCastException unless isClass is true, so callers check that first.
     */
    protected Class getEndClass() {
        return (Class)end;
    }

}
