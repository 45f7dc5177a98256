/*
 * Stores one class attribute's id, name, visibility and type as plain data, and decides whether it
 * is visible outside its class.
 */
import com.oocourse.uml1.models.common.NameableType;
import com.oocourse.uml1.models.common.Visibility;

public class Attribute {
    private String id;
    private String name;
    private Visibility visibility;
    private NameableType type;

    public Attribute(String id, String name, Visibility visibility, NameableType type) {
        this.id = id;
        this.name = name;
        this.visibility = visibility;
        this.type = type;
    }

    protected String getName() {
        return name;
    }

    protected Visibility getVisibility() {
        return visibility;
    }

    /**
     * Any visibility other than PRIVATE, including a null one, counts as not hidden.
     */
    protected boolean notHidden() {
        return (visibility != Visibility.PRIVATE);
    }
}
