/*
 * One class implements many single-method interfaces, and the integer tag chosen at construction
 * picks which static helper each interface method calls. Extractor factory calls produce transport
 * stream or WAV extractors. Filters and matchers test methods, strings, characters or null.
 * Hashes, editors and transforms call utility helpers, and the animator callback copies an
 * animated float onto a view's translation or scale. A tag that a method does not list falls into
 * that method's default branch, so the tag must suit the interface through which the instance is
 * called.
 */
package androidx.media3.extractor.ts;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.c_2;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.wav.WavExtractor;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.PreferenceUtils;

import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.ConsistentHash;
import cn.hutool.core.lang.Editor;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.lang.Matcher;
import cn.hutool.core.lang.hash.Hash32;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.CharUtil;
import cn.hutool.core.util.EscapeUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;

import com.google.android.material.internal.l;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import binding.ListenerBinding;
import transform.ResultTransform;

import j$.util.Objects;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import hashing.HashNumberUtil;

public final class a_2 implements ExtractorsFactory, Function, ResultTransform, Filter, Hash32, Matcher, Editor, l {
    /**
     * The switches below list values between 0 and 28; any other value reaches each method's
     * default branch.
     */
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        int kind = this.a;
        // Forwards this factory and the flag to c_2.b and returns whatever factory it gives back.
        return c_2.b(this, z);
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        int kind = this.a;
        return c_2.c(this, factory);
    }

    @Override
    public Extractor[] createExtractors() {
        // Tag 0 yields transport stream extractors; any other tag yields WAV extractors.
        switch (this.a) {
            case 0:
                return TsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        int kind = this.a;
        // Hands this factory, the uri and the header map to c_2.a and returns the array it builds.
        return c_2.a(this, uri, map);
    }

    @Override
    public boolean accept(Object obj) {
        // Cases 5 and 6 expect a Method, 7 and 8 a CharSequence, 10 any object, and 18, 25 and the
        // default a Character; a different input type throws ClassCastException.
        switch (this.a) {
            case 5:
                return AnnotationUtil.e((Method) obj);
            case 6:
                return ReflectUtil.isGetterOrSetterIgnoreCase((Method) obj);
            case 7:
                return CharSequenceUtil.isNotBlank((CharSequence) obj);
            case 8:
                return CharSequenceUtil.isNotEmpty((CharSequence) obj);
            case 10:
                return Objects.nonNull(obj);
            case 18:
                return CharSequenceUtil.a((Character) obj);
            case 25:
                return EscapeUtil.a((Character) obj);
            default:
                return EscapeUtil.b((Character) obj);
        }
    }

    @Override
    public Number hash(Object obj) {
        int kind = this.a;
        // Passes this instance and the object to HashNumberUtil.hash and returns its Number.
        return HashNumberUtil.hash(this, obj);
    }

    @Override
    public boolean match(Object obj) {
        // Character cases unbox the input, so a null input throws NullPointerException; case 11
        // and the default accept any object, including null.
        switch (this.a) {
            case 11:
                return Objects.nonNull(obj);
            case 13:
                return Character.isLowerCase(((Character) obj).charValue());
            case 14:
                return Character.isUpperCase(((Character) obj).charValue());
            case 15:
                return Character.isLetter(((Character) obj).charValue());
            case 17:
                return Character.isDigit(((Character) obj).charValue());
            case 19:
                return CharSequenceUtil.isNotBlank((CharSequence) obj);
            case 20:
                return CharSequenceUtil.isNotEmpty((CharSequence) obj);
            case 21:
                return CharUtil.isBlankChar(((Character) obj).charValue());
            default:
                return ObjectUtil.isNotNull(obj);
        }
    }

    @Override
    public int hash32(Object obj) {
        switch (this.a) {
            case 9:
                return CollUtil.b(obj);
            default:
                return ConsistentHash.a(obj);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Tag 2 expects a List; any other tag casts the input to Long.
        int i = this.a;
        switch (i) {
            case 2:
                return WorkSpec.a((List) obj);
            default:
                return PreferenceUtils.a((Long) obj);
        }
    }

    @Override
    public Object edit(Object obj) {
        // Tag 16 edits a map entry and tag 22 a String, while any other tag passes the object to
        // ArrayUtil.e without a cast.
        switch (this.a) {
            case 16:
                return MapUtil.b((Map.Entry) obj);
            case 22:
                return ArrayUtil.d((String) obj);
            default:
                return ArrayUtil.e(obj);
        }
    }

    @Override
    public Object create(ListenerBinding listenerBinding) {
        // Unlike the other methods, this one ignores the tag and always forwards the binding to
        // FirebaseInstallationsRegistrar.a.
        return FirebaseInstallationsRegistrar.a(listenerBinding);
    }

    @Override
    public void e(ValueAnimator valueAnimator, View view) {
        switch (this.a) {
            case 27:
                // The animated value is cast to Float, so the animator must be built with float
                // values; an int animator would throw ClassCastException here.
                view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 28:
                view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                // Reading the value once and applying it to both axes keeps the scaling uniform.
                Float f = (Float) valueAnimator.getAnimatedValue();
                view.setScaleX(f.floatValue());
                view.setScaleY(f.floatValue());
                return;
        }
    }
}
