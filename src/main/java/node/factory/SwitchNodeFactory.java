package node.factory;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.ImageProps;
import io.noties.markwon.image.AsyncDrawableSpan;
import io.noties.markwon.image.ImageSize;

import io.noties.markwon.core.spans.StrongEmphasisSpan;

import java.util.HashMap;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.RenderProps;

/**
 * Creates a strong emphasis or image span.
 *
 * @param context - the factory context
 * @param props - the parser properties
 * @return a new strong emphasis or image span
 */
public final class SwitchNodeFactory implements SpanFactory {
    /**
     * Selects the span: 0 gives a strong emphasis span and any other value gives an image span.
     */
    public final int kind;

    public SwitchNodeFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getSpans(MarkwonConfiguration context, RenderProps props) {
        switch (this.kind) {
            case 0:
                return new StrongEmphasisSpan();
            default:
                // A non-String source throws ClassCastException; a null source is passed on as is.
                String destination = ImageProps.DESTINATION.get(props);
                // missing SIZE entry passes null on.
                ImageSize size = props.get(ImageProps.IMAGE_SIZE);
                AsyncDrawable content = new AsyncDrawable(destination, context.asyncDrawableLoader(), context.imageSizeResolver(), size);
                // A missing or null flag counts as false.
                Object isLink = props.get(ImageProps.REPLACEMENT_TEXT_IS_LINK);
                return new AsyncDrawableSpan(context.theme(), content, AsyncDrawableSpan.ALIGN_BOTTOM, (Boolean) (isLink != null ? isLink : Boolean.FALSE));
        }
    }
}
