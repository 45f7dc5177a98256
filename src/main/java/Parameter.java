/*
 * Stores one parameter's id, name, direction and type, and reports whether its direction is
 * RETURN, which Operation uses to tell return values from parameters.
 */
import com.oocourse.uml1.models.common.Direction;
import com.oocourse.uml1.models.common.NameableType;

public class Parameter {
    private String id;
    private String name;
    private Direction direction;
    private NameableType type;

    public Parameter(String id, String name, Direction direction, NameableType type) {
        this.id = id;
        this.name = name;
        this.direction = direction;
        this.type = type;
    }

    protected boolean isReturn() {
        return direction == Direction.RETURN;
    }

}
