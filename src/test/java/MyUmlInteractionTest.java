/*
 * Builds one model around a Dog class hierarchy and checks every query of UmlInteraction against
 * counts worked out by hand, then builds three small models that pass links before the elements
 * they join. The model is passed in mixed order; association s2, for example, comes before its
 * ends e3 and e4. The shared model is an instance field, so JUnit 4 builds a fresh one for each
 * test, and no test changes it. Lists go through sorted before they are compared, so the tests fix
 * what a query returns but not the order it returns it in.
 */
import com.oocourse.uml1.interact.common.AttributeQueryType;
import com.oocourse.uml1.interact.common.OperationQueryType;
import com.oocourse.uml1.interact.exceptions.user.AttributeDuplicatedException;
import com.oocourse.uml1.interact.exceptions.user.AttributeNotFoundException;
import com.oocourse.uml1.interact.exceptions.user.ClassDuplicatedException;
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
import org.junit.Test;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class MyUmlInteractionTest {
    /**
     * One type object serves every attribute and parameter, and no query checked here reads it.
     */
    private static final NameableType TYPE = new NameableType();

    /**
     * Dog extends Animal and implements Walker, which extends Mover; Animal implements Named.
     * Parameters come before their operations and operations before their classes.
     */
    private final MyUmlInteraction uml = new MyUmlInteraction(
            new UmlParameter("p1", "ball", "o3", Direction.IN, TYPE),
            new UmlParameter("p2", "result", "o3", Direction.RETURN, TYPE),
            new UmlParameter("p3", "result", "o4", Direction.RETURN, TYPE),
            new UmlOperation("o1", "bark", "dog", Visibility.PUBLIC),
            new UmlOperation("o2", "bark", "dog", Visibility.PRIVATE),
            new UmlOperation("o3", "fetch", "dog", Visibility.PUBLIC),
            new UmlOperation("o4", "getAge", "dog", Visibility.PUBLIC),
            new UmlOperation("o5", "sleep", "animal", Visibility.PUBLIC),
            new UmlClass("dog", "Dog", "m", Visibility.PUBLIC),
            new UmlClass("animal", "Animal", "m", Visibility.PUBLIC),
            new UmlClass("bone", "Bone", "m", Visibility.PUBLIC),
            new UmlClass("twin1", "Twin", "m", Visibility.PUBLIC),
            new UmlClass("twin2", "Twin", "m", Visibility.PUBLIC),
            new UmlInterface("walker", "Walker", "m", Visibility.PUBLIC),
            new UmlInterface("mover", "Mover", "m", Visibility.PUBLIC),
            new UmlInterface("named", "Named", "m", Visibility.PUBLIC),
            new UmlAttribute("a1", "name", "animal", Visibility.PUBLIC, TYPE),
            new UmlAttribute("a2", "age", "animal", Visibility.PRIVATE, TYPE),
            new UmlAttribute("a3", "owner", "dog", Visibility.PROTECTED, TYPE),
            new UmlAttribute("a4", "name", "dog", Visibility.PRIVATE, TYPE),
            new UmlGeneralization("g1", null, "m", "dog", "animal"),
            new UmlGeneralization("g2", null, "m", "walker", "mover"),
            new UmlInterfaceRealization("r1", null, "m", "dog", "walker"),
            new UmlInterfaceRealization("r2", null, "m", "animal", "named"),
            new UmlAssociationEnd("e1", null, "s1", "dog", "1", Visibility.PUBLIC),
            new UmlAssociationEnd("e2", null, "s1", "bone", "*", Visibility.PUBLIC),
            new UmlAssociation("s1", null, "m", "e1", "e2"),
            new UmlAssociation("s2", null, "m", "e3", "e4"),
            new UmlAssociationEnd("e3", null, "s2", "animal", "1", Visibility.PUBLIC),
            new UmlAssociationEnd("e4", null, "s2", "animal", "1", Visibility.PUBLIC),
            new UmlAssociationEnd("e5", null, "s3", "walker", "1", Visibility.PUBLIC),
            new UmlAssociationEnd("e6", null, "s3", "dog", "1", Visibility.PUBLIC),
            new UmlAssociation("s3", null, "m", "e5", "e6"));

    /**
     * Turns each entry into its String.valueOf text and sorts the result, so the comparison does
     * not depend on the order the model returns. AttributeClassInformation entries compare through
     * their toString, as "attribute of class".
     */
    private static List<String> sorted(List<?> list) {
        return list.stream().map(String::valueOf).sorted().collect(Collectors.toList());
    }

    @Test
    public void classCountCountsEveryClassElement() {
        // The five are dog, animal, bone, twin1 and twin2. Walker, Mover and Named are interfaces
        // and are left out, and the two Twin classes both count, so equal names are not merged.
        assertEquals(5, uml.getClassCount());
    }

    /**
     * fetch has a parameter and a return value, getAge a return value alone; Animal's sleep is not
     * Dog's.
     */
    @Test
    public void operationCountSortsByParameterAndReturn() throws Exception {
        // Only Dog's own operations o1 to o4 count here, unlike the attribute and association
        // queries, which take in the parent.
        assertEquals(4, uml.getClassOperationCount("Dog", OperationQueryType.ALL));
        // Only fetch has an IN parameter. getAge's RETURN parameter does not count as a parameter,
        // so PARAM is 1 and NON_PARAM is the other 3: both barks and getAge.
        assertEquals(1, uml.getClassOperationCount("Dog", OperationQueryType.PARAM));
        assertEquals(3, uml.getClassOperationCount("Dog", OperationQueryType.NON_PARAM));
        // fetch and getAge each have a RETURN parameter, giving 2, and the two barks have none,
        // giving NON_RETURN 2. Each pair of query types adds up to ALL.
        assertEquals(2, uml.getClassOperationCount("Dog", OperationQueryType.RETURN));
        assertEquals(2, uml.getClassOperationCount("Dog", OperationQueryType.NON_RETURN));
    }

    @Test
    public void attributeCountTakesInParentUnlessSelfOnly() throws Exception {
        // Dog's owner and name plus Animal's name and age make 4. The name declared in both
        // classes is counted twice, and Animal's private age still counts.
        assertEquals(4, uml.getClassAttributeCount("Dog", AttributeQueryType.ALL));
        assertEquals(2, uml.getClassAttributeCount("Dog", AttributeQueryType.SELF_ONLY));
    }

    @Test
    public void associationCountTakesInParentAndCountsSelfAssociationTwice() throws Exception {
        // Both ends of s2 are at Animal, so this one association counts 2.
        assertEquals(2, uml.getClassAssociationCount("Animal"));
        // The 4 is s1 with Bone, s3 with the interface Walker, and the 2 inherited from Animal. An
        // association with an interface counts here, although the class list below leaves Walker
        // out.
        assertEquals(4, uml.getClassAssociationCount("Dog"));
    }

    @Test
    public void associatedClassListTakesInParentAndLeavesOutInterfaces() throws Exception {
        // Bone comes from s1 and Animal from the inherited s2. Animal is listed once even though
        // both ends of s2 are Animal. Walker from s3 is dropped because it is an interface.
        assertEquals(List.of("Animal", "Bone"), sorted(uml.getClassAssociatedClassList("Dog")));
        // The link is seen from either end of s1, and a single entry needs no sorting.
        assertEquals(List.of("Dog"), uml.getClassAssociatedClassList("Bone"));
    }

    @Test
    public void operationVisibilityCountsEachVisibilityOfAName() throws Exception {
        // Both operations named bark count, one for each visibility.
        assertEquals(Map.of(Visibility.PUBLIC, 1, Visibility.PRIVATE, 1),
                uml.getClassOperationVisibility("Dog", "bark"));
        // A name that no operation has gives an empty map, not an exception.
        assertEquals(Map.of(), uml.getClassOperationVisibility("Dog", "run"));
    }

    @Test
    public void attributeVisibilityIsFoundInClassOrParent() throws Exception {
        assertEquals(Visibility.PROTECTED, uml.getClassAttributeVisibility("Dog", "owner"));
        // age is found in Animal, and being private there does not hide it from this query.
        assertEquals(Visibility.PRIVATE, uml.getClassAttributeVisibility("Dog", "age"));
    }

    @Test
    public void attributeMissingOrDeclaredAlsoInParentThrows() {
        // tail is in neither class. name is declared by both Dog and Animal, which makes it a
        // duplicate even though the two declarations have different visibilities.
        assertThrows(AttributeNotFoundException.class, () -> uml.getClassAttributeVisibility("Dog", "tail"));
        assertThrows(AttributeDuplicatedException.class, () -> uml.getClassAttributeVisibility("Dog", "name"));
    }

    @Test
    public void topParentClassIsTheRootOfTheChain() throws Exception {
        assertEquals("Animal", uml.getTopParentClass("Dog"));
        // A class with no parent is its own top parent.
        assertEquals("Animal", uml.getTopParentClass("Animal"));
    }

    @Test
    public void implementedInterfacesTakeInInterfaceParentsAndParentClass() throws Exception {
        // Walker is realized directly, Mover comes through Walker's generalization and Named
        // through Animal's realization. Each appears once.
        assertEquals(List.of("Mover", "Named", "Walker"), sorted(uml.getImplementInterfaceList("Dog")));
    }

    @Test
    public void informationNotHiddenKeepsProtectedAndDropsPrivate() throws Exception {
        // Only the non-private attributes of Dog and its parents remain: Animal's public name and
        // Dog's protected owner. Animal's age and Dog's own name are private and are dropped.
        assertEquals(List.of("name of Animal", "owner of Dog"), sorted(uml.getInformationNotHidden("Dog")));
    }

    @Test
    public void unknownAndDuplicatedClassNamesThrow() {
        // The name is fully qualified because a bare ClassNotFoundException would mean
        // java.lang's, which every Java file imports by default.
        assertThrows(com.oocourse.uml1.interact.exceptions.user.ClassNotFoundException.class,
                () -> uml.getTopParentClass("Cat"));
        // Twin names both twin1 and twin2.
        assertThrows(ClassDuplicatedException.class, () -> uml.getClassAssociationCount("Twin"));
    }

    @Test
    public void associationEndsBeforeTheirClassesKeepTheirLink() throws Exception {
        // The ends and the association come before both classes and the generalization, and B
        // extends A.
        MyUmlInteraction model = new MyUmlInteraction(
                new UmlAssociationEnd("e1", null, "s", "a", "1", Visibility.PUBLIC),
                new UmlAssociationEnd("e2", null, "s", "b", "1", Visibility.PUBLIC),
                new UmlAssociation("s", null, "m", "e1", "e2"),
                new UmlClass("a", "A", "m", Visibility.PUBLIC),
                new UmlClass("b", "B", "m", Visibility.PUBLIC),
                new UmlGeneralization("g", null, "m", "b", "a"));
        // A has the single association s, whose other end is B.
        assertEquals(1, model.getClassAssociationCount("A"));
        assertEquals(List.of("B"), model.getClassAssociatedClassList("A"));
        // B counts its own end of s plus the end it inherits from A, making 2. It lists A from its
        // own end and itself from A's end.
        assertEquals(2, model.getClassAssociationCount("B"));
        assertEquals(List.of("A", "B"), sorted(model.getClassAssociatedClassList("B")));
    }

    @Test
    public void generalizationBeforeBothSidesKeepsItsLink() throws Exception {
        // The generalization comes before either class it joins, and the attribute comes after
        // both.
        MyUmlInteraction classes = new MyUmlInteraction(
                new UmlGeneralization("g", null, "m", "b", "a"),
                new UmlClass("b", "B", "m", Visibility.PUBLIC),
                new UmlClass("a", "A", "m", Visibility.PUBLIC),
                new UmlAttribute("x", "x", "a", Visibility.PUBLIC, TYPE));
        assertEquals("A", classes.getTopParentClass("B"));
        // B has no attributes of its own, so the count of 1 and "x of A" both come through the
        // inherited link.
        assertEquals(1, classes.getClassAttributeCount("B", AttributeQueryType.ALL));
        assertEquals(List.of("x of A"), sorted(classes.getInformationNotHidden("B")));
        // With no realizations the result is an empty list, not an exception.
        assertEquals(List.of(), classes.getImplementInterfaceList("B"));

        MyUmlInteraction interfaces = new MyUmlInteraction(
                new UmlGeneralization("g", null, "m", "j", "i"),
                new UmlInterface("j", "J", "m", Visibility.PUBLIC),
                new UmlInterface("i", "I", "m", Visibility.PUBLIC),
                new UmlClass("a", "A", "m", Visibility.PUBLIC),
                new UmlInterfaceRealization("r", null, "m", "a", "j"));
        assertEquals(List.of("I", "J"), sorted(interfaces.getImplementInterfaceList("A")));
    }
}
