// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.models.elements;

import com.oocourse.uml1.models.common.Direction;
import com.oocourse.uml1.models.common.ElementType;
import com.oocourse.uml1.models.common.NameableType;

/**
 * A parameter of the operation named by the parent id; direction RETURN marks the return value.
 */
public class UmlParameter extends UmlElement {
    private final Direction direction;
    private final NameableType type;

    public UmlParameter(String id, String name, String parentId, Direction direction, NameableType type) {
        super(id, name, parentId, ElementType.UML_PARAMETER);
        this.direction = direction;
        this.type = type;
    }

    public Direction getDirection() {
        return direction;
    }

    public NameableType getType() {
        return type;
    }
}
