/*
 * Implements several factory interfaces in one class and picks its behaviour by the variant number
 * given at construction. fromBundle rebuilds a different object per variant: a boolean rating, any
 * rating by its stored type, audio settings, or a group of stream formats. createDefaultExtractors
 * picks one extractor for variant 5 and a default one otherwise. The remaining methods ignore the
 * variant: one loads an extractor constructor by class name, one unwraps wrapped chain elements,
 * and one scores codecs by name.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.material.carousel.MaskableFrameLayout;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Map;
import com.google.android.gms.common.internal.Preconditions;

public final class MediaComponentFactory implements BundleCodec.Creator, ExtensionExtractors.Loader.ConstructorSupplier, ExtractorsSource, CodecSelector.ScoreProvider, ChainTransforms.Transformer {
    public static final MediaComponentFactory VARIANT_1 = new MediaComponentFactory(1);
    public static final MediaComponentFactory VARIANT_2 = new MediaComponentFactory(2);
    public static final MediaComponentFactory VARIANT_4 = new MediaComponentFactory(4);
    public static final MediaComponentFactory VARIANT_5 = new MediaComponentFactory(5);
    public static final MediaComponentFactory VARIANT_6 = new MediaComponentFactory(6);
    public static final MediaComponentFactory VARIANT_7 = new MediaComponentFactory(7);
    public static final MediaComponentFactory VARIANT_8 = new MediaComponentFactory(8);
    public static final MediaComponentFactory VARIANT_9 = new MediaComponentFactory(9);
    /**
     * Chooses the branch in fromBundle and createDefaultExtractors. The shared constants cover 1,
     * 2 and 4 to 9, so 0 and 3 need the public constructor.
     */
    public final int variant;

    public MediaComponentFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final BundleCodec fromBundle(Bundle bundle) {
        switch (variant) {
            case 0: {
                return new BundleBackedItem(bundle);
            }
            case 1: {
                // Field 0 must hold 0, the rating type this branch builds. Field 1 says whether a
                // value is set and field 2 holds it, so an unset bundle gives the no-argument
                // rating.
                Preconditions.checkArgument(bundle.getInt(BooleanRating.keyForField(0), -1) == 0);
                return bundle.getBoolean(BooleanRating.keyForField(1), false) ? new BooleanRating(bundle.getBoolean(BooleanRating.keyForField(2), false)) : new BooleanRating();
            }
            case 2: {
                // Field 0 holds the rating type and is read as -1 when absent. Types 0 to 3 pick
                // the boolean, percent, stars or thumbs creator, and anything else, including a
                // missing key, throws IllegalArgumentException.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                UserRating rating;
                if (ratingType == 0) {
                    rating = (UserRating) BooleanRating.CREATOR.fromBundle(bundle);
                } else {
                    if (ratingType == 1) {
                        rating = (UserRating) PercentRating.CREATOR.fromBundle(bundle);
                    } else {
                        if (ratingType == 2) {
                            rating = (UserRating) StarsRating.CREATOR.fromBundle(bundle);
                        } else {
                            if (ratingType != 3) {
                                throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
                            } else {
                                rating = (UserRating) ThumbsRating.CREATOR.fromBundle(bundle);
                            }
                        }
                    }
                }
                return rating;
            }
            case 3: {
                // Each absent field falls back to a default: content type 0, flags 0, usage 1,
                // capture policy 1 and spatialization behaviour 0.
                int contentType = bundle.containsKey(AudioSettings.keyForField(0)) ? bundle.getInt(AudioSettings.keyForField(0)) : 0;
                int flags;
                if (!bundle.containsKey(AudioSettings.keyForField(1))) {
                    flags = 0;
                } else {
                    flags = bundle.getInt(AudioSettings.keyForField(1));
                }
                int usage;
                if (!bundle.containsKey(AudioSettings.keyForField(2))) {
                    usage = 1;
                } else {
                    usage = bundle.getInt(AudioSettings.keyForField(2));
                }
                int allowedCapturePolicy;
                if (!bundle.containsKey(AudioSettings.keyForField(3))) {
                    allowedCapturePolicy = 1;
                } else {
                    allowedCapturePolicy = bundle.getInt(AudioSettings.keyForField(3));
                }
                int spatializationBehavior;
                if (!bundle.containsKey(AudioSettings.keyForField(4))) {
                    spatializationBehavior = 0;
                } else {
                    spatializationBehavior = bundle.getInt(AudioSettings.keyForField(4));
                }
                return new AudioSettings(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior);
            }
            // Every variant other than 0 to 3 lands here, including 4 through 9.
            default: {
                com.google.common.collect.d formats;
                // A missing format list gives an empty group, and a missing id gives the empty
                // string.
                ArrayList formatBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                if (formatBundles != null) {
                    formats = BundleLists.fromBundleList(StreamFormat.CREATOR, formatBundles);
                } else {
                    formats = ArrayBackedList.EMPTY;
                }
                String id = bundle.getString(Integer.toString(1, 36), "");
                return new FormatGroup(id, (StreamFormat[]) formats.toArray(new StreamFormat[0]));
            }
        }
    }

    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Loads the class by name at run time. If it is absent, ClassNotFoundException or
        // NoSuchMethodException reaches the caller, and a class that is not a ContainerExtractor
        // fails the asSubclass cast.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor.class).getConstructor();
    }

    @Override
    public final ChainElement transform(ChainElement extractor) {
        // A WrappedElement is replaced by a new DelegateElement around its inner delegate; any
        // other element is returned unchanged.
        if (extractor instanceof WrappedElement) {
            WrappedElement swapDelegateDecorator = (WrappedElement) extractor;
            return new DelegateElement(swapDelegateDecorator.delegate);
        }
        if (MaskableFrameLayout.h != 0) ;
        return extractor;
    }

    @Override
    public final int getScore(Object codecInfo) {
        int score;
        // Codecs whose name starts with OMX.google score 1 and all others score 0, so only those
        // get the higher score.
        if (((CodecInfo) codecInfo).name.startsWith("OMX.google")) {
            score = 1;
        } else {
            score = 0;
        }
        return score;
    }

    public final ContainerExtractor[] createDefaultExtractors() {
        switch (variant) {
            case 5: {
                return new ContainerExtractor[]{new Variant5Extractor()};
            }
            default: {
                return new ContainerExtractor[]{new DefaultVariantExtractor()};
            }
        }
    }

    @Override
    public final ContainerExtractor[] createExtractors(Uri uri, Map map) {
        return createDefaultExtractors();
    }
}
