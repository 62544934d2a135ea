/*
 * Component factory that fetches the CategoryObserver from the container and wraps it in a new
 * SegmenterFactory on each create call; INSTANCE is a shared instance of it.
 */
package segmentation;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import common.CategoryObserver;

/** Creates the {@link SegmenterFactory} from the component container. */
public final class SegmenterComponentFactory implements ComponentFactory {
  public static final SegmenterComponentFactory INSTANCE = new SegmenterComponentFactory();

  @Override
  public Object create(ComponentContainer componentContainer) {
    return new SegmenterFactory(componentContainer.get(CategoryObserver.class));
  }
}
