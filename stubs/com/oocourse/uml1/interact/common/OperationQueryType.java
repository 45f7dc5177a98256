// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.interact.common;

public enum OperationQueryType {
    ALL, NON_RETURN, RETURN, NON_PARAM, PARAM
}
