// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.models.elements;

import com.oocourse.uml1.models.common.ElementType;

/**
 * The source id extends the target id.
 */
public class UmlGeneralization extends UmlElement {
    private final String source;
    private final String target;

    public UmlGeneralization(String id, String name, String parentId, String source, String target) {
        super(id, name, parentId, ElementType.UML_GENERALIZATION);
        this.source = source;
        this.target = target;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }
}
