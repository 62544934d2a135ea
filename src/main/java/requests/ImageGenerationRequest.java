package requests;

/**
 * Body of POST images/generations; Gson writes it as {"prompt": "..."}.
 */
public final class ImageGenerationRequest {
    public final String prompt;

    public ImageGenerationRequest(String prompt) {
        this.prompt = prompt;
    }
}
