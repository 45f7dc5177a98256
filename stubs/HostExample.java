// Stand-in for the host framework: it does the host's part, making a model's elements, handing them
// to MyUmlInteraction and printing the answer to each query.

import com.oocourse.uml1.interact.common.AttributeQueryType;
import com.oocourse.uml1.interact.common.OperationQueryType;
import com.oocourse.uml1.models.common.Direction;
import com.oocourse.uml1.models.common.NameableType;
import com.oocourse.uml1.models.common.Visibility;
import com.oocourse.uml1.models.elements.UmlAssociation;
import com.oocourse.uml1.models.elements.UmlAssociationEnd;
import com.oocourse.uml1.models.elements.UmlAttribute;
import com.oocourse.uml1.models.elements.UmlClass;
import com.oocourse.uml1.models.elements.UmlGeneralization;
import com.oocourse.uml1.models.elements.UmlInterface;
import com.oocourse.uml1.models.elements.UmlInterfaceRealization;
import com.oocourse.uml1.models.elements.UmlOperation;
import com.oocourse.uml1.models.elements.UmlParameter;

public class HostExample {
    private interface Query {
        Object ask() throws Exception;
    }

    private static void print(String query, Query answer) {
        try {
            System.out.println(query + " -> " + answer.ask());
        } catch (Exception e) {
            System.out.println(query + " -> " + e.getMessage());
        }
    }

    public static void main(String[] args) {
        NameableType text = new NameableType();
        // The operation and its parameter come before the class that holds them.
        MyUmlInteraction uml = new MyUmlInteraction(
                new UmlParameter("p1", "times", "o1", Direction.IN, text),
                new UmlOperation("o1", "bark", "dog", Visibility.PUBLIC),
                new UmlClass("dog", "Dog", "m", Visibility.PUBLIC),
                new UmlClass("animal", "Animal", "m", Visibility.PUBLIC),
                new UmlInterface("pet", "Pet", "m", Visibility.PUBLIC),
                new UmlGeneralization("g1", null, "m", "dog", "animal"),
                new UmlInterfaceRealization("r1", null, "m", "dog", "pet"),
                new UmlAttribute("a1", "name", "animal", Visibility.PUBLIC, text),
                new UmlAttribute("a2", "chip", "dog", Visibility.PRIVATE, text),
                new UmlAssociationEnd("e1", "owner", "s1", "dog", "1", Visibility.PUBLIC),
                new UmlAssociationEnd("e2", "friend", "s1", "animal", "*", Visibility.PUBLIC),
                new UmlAssociation("s1", null, "m", "e1", "e2"));

        print("class count", uml::getClassCount);
        print("Dog operations with parameters", () -> uml.getClassOperationCount("Dog", OperationQueryType.PARAM));
        print("Dog attributes", () -> uml.getClassAttributeCount("Dog", AttributeQueryType.ALL));
        print("Dog associations", () -> uml.getClassAssociationCount("Dog"));
        print("Dog associated classes", () -> uml.getClassAssociatedClassList("Dog"));
        print("Dog bark visibility", () -> uml.getClassOperationVisibility("Dog", "bark"));
        print("Dog chip visibility", () -> uml.getClassAttributeVisibility("Dog", "chip"));
        print("Dog top parent", () -> uml.getTopParentClass("Dog"));
        print("Dog interfaces", () -> uml.getImplementInterfaceList("Dog"));
        print("Dog attributes not hidden", () -> uml.getInformationNotHidden("Dog"));
        print("Cat top parent", () -> uml.getTopParentClass("Cat"));
        print("Dog tail visibility", () -> uml.getClassAttributeVisibility("Dog", "tail"));
    }
}
