package policy;

import com.amazonaws.auth.policy.Statement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import policyjson.PolicyReader;
import policyjson.PolicyWriter;

/**
 * Representation of a policy made up of an optional id, a version and a list of statements.
 */
public class Policy {

  /**
   * The version every new policy starts with until it is changed.
   */
  public static final String DEFAULT_VERSION = "2012-10-17";

  /** Identifies the version of the policy language used. */
  public String version = DEFAULT_VERSION;

  /**
   * (optional field) Provides a document identifier for the policy.
   */
  public String id;

  /**
   * The statements in this policy, in order.
   */
  public List<Statement> statements = new ArrayList<Statement>();

  /**
   * <p>
   * Assigns statement ids to all statements that don't have them. Ids are assigned such that they
   * don't conflict with existing assigned ids.
   * </p>
   */
  public final void assignStatementIds() {
    // Values already present are gathered first, so generated ones skip them wherever they appear
    // in the list.
    Set<String> assignedIds = new HashSet<String>();
    for (Statement statement : statements) {
      if (statement.d() != null) {
        assignedIds.add(statement.d());
      }
    }

    // The counter is shared across statements and pre-incremented, so numbering starts at 1 and no
    // generated value repeats. Example: with existing "1" and "3" and two statements whose d() is
    // null, those get "2" and "4".
    int id = 0;
    for (Statement statement : statements) {
      if (statement.d() != null) {
        continue;
      }
      // Skips forward past every number already taken.
      while (assignedIds.contains(Integer.toString(++id))) {
      }
      statement.j(Integer.toString(id));
    }
  }

  /**
   * Generates {@link Policy} from JSON string of the policy document
   *
   * @param jsonString
   *            - String representation of the policy document to process.
   * @return Instance of {@link Policy} after successful processing
   */
  public static Policy fromJson(String jsonString) {
    PolicyReader reader = new PolicyReader();
    return reader.readPolicy(jsonString);
  }

  public Policy(){}

  /**
   * <p>
   * Constructor using an optional id.
   * </p>
   * <p>
   * To add statements to the Policy call {@link #withStatements(Statement...)}
   * </p>
   *
   * @param id
   *            An optional identifier for the policy.
   */
  public Policy(String id) {
    this.id = id;
  }

  /**
   * Constructor using an identifier and a collection of {@link Statement}s.
   *
   * @param statements
   *            creates a defensive copy of the collection.
   */
  public Policy(String id, Collection<Statement> statements) {
    this(id);
    // Runs after this(id), so the copy and id assignment below also apply here.
    setStatements(statements);
  }

  /**
   * Converts this {@link Policy} to JSON representation.
   *
   * @return Document representation in JSON format.
   */
  public String toJson() {
    return new PolicyWriter().writePolicy(this);
  }

  /**
   * Returns identifier for this policy. Returns {@code null} by default.
   *
   * @return identifier for this policy
   */
  public String getId() {
    return this.id;
  }

  /**
   * Returns statements in this policy.
   *
   * @return statements in this policy.
   */
  public Collection<Statement> getStatements() {
    // Returns the live list, not a copy. Statements added through it get no id until
    // assignStatementIds runs again.
    return statements;
  }

  /**
   * Returns policy version.
   *
   * @return policy version.
   */
  public String getVersion() {
    return version;
  }

  /**
   * Sets the identifier for this policy.
   *
   * @param id
   *            identifier for this policy
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * Sets the list of {@link Statement} objects.
   * @param collection
   *            List of statement objects to be included in this policy. Creates a defensive copy of the collection.
   */
  public void setStatements(Collection<Statement> collection) {
    // Copied so later changes to the caller's collection do not reach this policy. A null
    // collection throws NullPointerException here.
    this.statements = new ArrayList<Statement>(collection);
    // Every statement has a non-null d() after this call.
    assignStatementIds();
  }

  /**
   * Sets the identifier for this policy.
   *
   * @param id
   *            identifier for this policy
   * @return this object, for method chaining.
   */
  public Policy withId(String id) {
    setId(id);
    return this;
  }

  /**
   * Convenience version of {@code withStatements} that takes multiple statements.
   *
   * @return this, for method chaining.
   */
  public Policy withStatements(Statement... statements) {
    // Arrays.asList wraps the array, and setStatements then copies it, so later writes to the
    // array are not seen.
    setStatements(Arrays.asList(statements));
    return this;
  }
}
