// Stand-in for PreviewView's TextureViewImplementation (its next-frame completer slot only).
package preview;

import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewImplementation {
    public final AtomicReference nextFrameCompleter = new AtomicReference();
}
