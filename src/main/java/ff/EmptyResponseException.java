package ff;

/** A response that carries no content where content was expected. */
public class EmptyResponseException extends Exception {
}
