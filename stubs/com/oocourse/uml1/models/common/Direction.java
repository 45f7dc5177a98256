// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.models.common;

public enum Direction {
    IN, RETURN
}
