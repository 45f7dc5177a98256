/*
 * Holds one operation's identity and parameters and turns them into 0/1 flags for the operation
 * query kinds, which addMap adds to a running count per kind.
 */
import com.oocourse.uml1.interact.common.OperationQueryType;
import com.oocourse.uml1.models.common.Visibility;

import java.util.ArrayList;
import java.util.HashMap;

public class Operation {
    private String id;
    private String name;
    private Visibility visibility;
    private ArrayList<Parameter> parameters = new ArrayList<>();
    /**
     * The flags stay 0 until classOperation runs, so it must be called before addMap.
     */
    private int isAll = 0;
    private int isNonParam = 0;
    private int isNonReturn = 0;
    private int isParam = 0;
    private int isReturn = 0;

    protected void addBasicInformation(String id, String name, Visibility visibility) {
        this.id = id;
        this.name = name;
        this.visibility = visibility;
    }

    protected void addParameter(Parameter parameter) {
        parameters.add(parameter);
    }

    protected String getName() {
        return name;
    }

    protected Visibility getVisibility() {
        return visibility;
    }

    // classifies the operation into the query categories as 0/1 flags
    protected void classOperation() {
        // A RETURN parameter sets isReturn, and every other direction counts as a regular
        // parameter. Example: parameters RETURN and IN give isReturn=1 and isParam=1, so
        // isNonParam=0, isNonReturn=0 and isAll=1.
        for (Parameter parameter : parameters) {
            if (parameter.isReturn()) {
                isReturn = 1;
            } else {
                isParam = 1;
            }
        }
        isAll = 1;
        isNonParam = 1 - isParam;
        isNonReturn = 1 - isReturn;
    }

    /**
     * The map must already hold all five query types; otherwise get returns null and unboxing
     * throws.
     */
    protected void addMap(HashMap<OperationQueryType, Integer> map) {
        map.put(OperationQueryType.ALL, map.get(OperationQueryType.ALL) + isAll);
        map.put(OperationQueryType.NON_PARAM, map.get(OperationQueryType.NON_PARAM) + isNonParam);
        map.put(OperationQueryType.NON_RETURN, map.get(OperationQueryType.NON_RETURN) + isNonReturn);
        map.put(OperationQueryType.PARAM, map.get(OperationQueryType.PARAM) + isParam);
        map.put(OperationQueryType.RETURN, map.get(OperationQueryType.RETURN) + isReturn);
    }

}
