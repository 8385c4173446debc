package app.compose.internal;

import A.g0_2;
import A.r0_2;

import M7.G0_2;
import M7.G_2;
import M7.N_2;
import M7.W_2;
import M7.X_2;
import M7.r_2;

import O.L2_2;

import S.a1_2;
import S.b0_2;

import android.text.Spanned;
import android.widget.EditText;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.BreakIterator;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import k0.L_2;
import k0.O_2;
import k0.q_2;
import k0.t_2;

import kotlinx.coroutines.TimeoutCancellationException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import torvovik.f0_2;

import v7.C_2;

import w.i0_2;

public class EditorUtils implements R6.b_2, f6.j_2 {
  @Override
  public Object k() {
    return new ArrayDeque<>();
  }

  @Override
  public String[] c() {
    return new String[]{"TM_CURRENT_LINE", "TM_LINE_INDEX", "TM_LINE_NUMBER", "CURSOR_INDEX", "CURSOR_NUMBER", "TM_CURRENT_WORD", "SELECTION", "TM_SELECTED_TEXT"};
  }

  
  public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
    return parser.getEventType() == 3 && parser.getName().equals(name);
  }

  public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
    return parser.getEventType() == 2 && parser.getName().equals(name);
  }

  
  public static byte charToTokenClass(char c) {
    return c < 126 ? c8.e_2.b[c] : 0;
  }

  
  public static boolean hasInputType(EditText editText) {
    return editText.getInputType() != 0x00000000;
  }

  
  public static boolean isBlankChar(char c) {
    return Character.isWhitespace(c) || Character.isSpaceChar(c) || c == '\uFEFF' || c == '\u202A' || c == '\u0000' || c == '\u3164' || c == '\u2800' || c == '\u180E';
  }

  
  public static boolean isIntEqual(int first, int second) {
    return first == second;
  }

  
  public static boolean isUnspecifiedType(long textUnit) {
    T0.p_2[] types = T0.o_2.b;

    return (textUnit & 1095216660480L) == 0L;
  }

  
  public static long packFloat(float value, long unitType) {
    int bits = Float.floatToIntBits(value);
    long longBits = bits;
    T0.p_2[] types = T0.o_2.b;
    return unitType | (longBits & 4294967295L);
  }

  
  public static final long packDouble(double value) {
    return packFloat((float) value, 4294967296L);
  }

  
  public static final long packInt(int value) {
    return packFloat((float) value, 4294967296L);
  }

  
  public static final void requireSpecified(long textUnit) {
    if (!(!isUnspecifiedType(textUnit))) {
      throw new IllegalArgumentException("Cannot perform operation for Unspecified type.".toString());
    }
  }

  
  public static final androidx.compose.ui.e_2 graphicsLayerIfNonZero(androidx.compose.ui.e_2 modifier, float f) {
    if (f != 0.0F) {
      return androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, 0.0F, 0.0F, f, null, false, 130815);
    }
    return modifier;
  }

  
  public static final Object setupTimeout(G0_2 coroutine, u7.p_2 block) {
    try {
      W_2 handle = N_2.c(coroutine.d.getContext()).I(coroutine.e, coroutine, coroutine.c);
      coroutine.P(new X_2(handle));
      Object result;
      try {
        C_2.d(2, block);
        result = block.invoke(coroutine, coroutine);
      } catch (Throwable e) {
        result = new r_2(e, false);
      }
      Object suspended = m7.a_2.COROUTINE_SUSPENDED;
      if (result != suspended) {
        Object state = coroutine.e0(result);
        if (state != G_2.b) {
          if (state instanceof r_2) {
            Throwable cause = ((r_2) state).a;
            // Only this coroutine's own timeout is swallowed; any other failure propagates
            if (!(cause instanceof TimeoutCancellationException)
                    || ((TimeoutCancellationException) cause).a != coroutine) {
              throw cause;
            }
            if (result instanceof r_2) {
              throw ((r_2) result).a;
            }
          } else {
            result = G_2.c(state);
          }
          suspended = result;
        }
      }
      return suspended;
    } catch (Throwable exception) {
      throw rethrowUnchecked(exception);
    }
  }

  
  public static int hashInt(int value) {
    int multiplied = value * (-862048943);
    int rotated = Integer.rotateLeft(multiplied, 15);
    return rotated * 461845907;
  }

  public static int hashObject(Object value) {
    return hashInt(value == null ? 0 : value.hashCode());
  }

  
  public static final boolean isSameClass(Object first, Object second) {
    return first.getClass() == second.getClass();
  }

  
  public static Calendar toCalendar(Date date) {
    if (date instanceof D3.b_2) {
      D3.b_2 localDate = (D3.b_2) date;
      Locale locale = Locale.getDefault(Locale.Category.FORMAT);
      if (locale == null) {
        locale = Locale.getDefault(Locale.Category.FORMAT);
      }
      TimeZone timeZone = localDate.c;
      Calendar calendar = timeZone != null ? Calendar.getInstance(timeZone, locale) : Calendar.getInstance(locale);
      calendar.setFirstDayOfWeek(localDate.b.a);
      calendar.setTime(localDate);
      return calendar;
    } else {
      long time = date.getTime();
      Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
      calendar.setTimeInMillis(time);
      return calendar;
    }
  }

  
  public static String joinElements(List list, String separator) {
    StringBuilder builder = new StringBuilder();
    builder.append("");
    int size = list.size();
    int count = 0;
    for (int i = 0; i < size; i++) {
      Object element = list.get(i);
      if (++count > 1) {
        builder.append(separator);
      }
      if (element == null || element instanceof CharSequence) {
        builder.append((CharSequence) element);
      } else if (element instanceof Character) {
        builder.append(((Character) element).charValue());
      } else {
        builder.append(String.valueOf(element));
      }
    }
    builder.append("");
    return builder.toString();
  }

  
  public static void requireNonNegative(String name, long value) {
    if (value < 0L) {
      throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
    }
  }

  
  public static final int nextCharacterBoundary(int offset, String text) {
    androidx.emoji2.text.d_2 emojiCompat = null;
    if (androidx.emoji2.text.d_2.c()) {
      androidx.emoji2.text.d_2 instance = androidx.emoji2.text.d_2.a();
      if (instance.b() == 1) {
        emojiCompat = instance;
      }
    }
    Integer boundary;
    if (emojiCompat != null) {
      androidx.emoji2.text.f_2 processor = emojiCompat.e.b;
      processor.getClass();
      int end;
      if (offset >= 0 && offset < text.length()) {
        if ((Object) text instanceof Spanned) {
          Spanned spanned = (Spanned) (Object) text;
          K1.f_2[] spans = spanned.getSpans(offset, offset + 1, K1.f_2.class);
          if (spans.length > 0) {
            end = spanned.getSpanEnd(spans[0]);
          } else {
            end = processor.c(text, Math.max(0, offset - 16), Math.min(text.length(), offset + 16), Integer.MAX_VALUE, true, new androidx.emoji2.text.f_2.c_2(offset)).c;
          }
        } else {
          end = processor.c(text, Math.max(0, offset - 16), Math.min(text.length(), offset + 16), Integer.MAX_VALUE, true, new androidx.emoji2.text.f_2.c_2(offset)).c;
        }
      } else {
        end = -1;
      }
      Integer endValue = end;
      Integer found = end != -1 ? endValue : null;
      boundary = found;
    } else {
      boundary = null;
    }
    if (boundary != null) {
      return boundary;
    } else {
      BreakIterator iterator = BreakIterator.getCharacterInstance();
      iterator.setText(text);
      return iterator.following(offset);
    }
  }

  
  public static final int previousCharacterBoundary(int offset, String text) {
    androidx.emoji2.text.d_2 emojiCompat = null;
    if (androidx.emoji2.text.d_2.c()) {
      androidx.emoji2.text.d_2 instance = androidx.emoji2.text.d_2.a();
      if (instance.b() == 1) {
        emojiCompat = instance;
      }
    }
    Integer boundary;
    if (emojiCompat != null) {
      int previous = Math.max(0, offset - 1);
      androidx.emoji2.text.f_2 processor = emojiCompat.e.b;
      processor.getClass();
      int start;
      if (previous >= 0 && previous < text.length()) {
        if ((Object) text instanceof Spanned) {
          Spanned spanned = (Spanned) (Object) text;
          K1.f_2[] spans = spanned.getSpans(previous, previous + 1, K1.f_2.class);
          if (spans.length > 0) {
            start = spanned.getSpanStart(spans[0]);
          } else {
            start = processor.c(text, Math.max(0, previous - 16), Math.min(text.length(), previous + 16), Integer.MAX_VALUE, true, new androidx.emoji2.text.f_2.c_2(previous)).b;
          }
        } else {
          start = processor.c(text, Math.max(0, previous - 16), Math.min(text.length(), previous + 16), Integer.MAX_VALUE, true, new androidx.emoji2.text.f_2.c_2(previous)).b;
        }
      } else {
        start = -1;
      }
      Integer startValue = start;
      Integer found = start != -1 ? startValue : null;
      boundary = found;
    } else {
      boundary = null;
    }
    if (boundary != null) {
      return boundary;
    } else {
      BreakIterator iterator = BreakIterator.getCharacterInstance();
      iterator.setText(text);
      return iterator.preceding(offset);
    }
  }

  
  public static String getAttributeValueByName(XmlPullParser pullParser, String id) {
    int count = pullParser.getAttributeCount();
    String result = null;

    int index = 0;
    while (true) {
      if (index >= count) {
        break;
      }

      String attrName = pullParser.getAttributeName(index);
      if (attrName.equals(id)) {
        result = pullParser.getAttributeValue(index);
        break;
      }
      index++;
    }
    return result;
  }

  public static long copyWithDefaults(int minWidth, int maxWidth, int flags, long constraints) {
    return T0.b_2.a(minWidth, (flags & 2) != 0 ? T0.a_2.h(constraints) : maxWidth, (flags & 4) != 0 ? T0.a_2.i(constraints) : 0, T0.a_2.g(constraints));
  }

  
  public static final int resolveTextDirection(M0.l_2 weight, int style) {
    int bold = v7.l_2.g(weight.a, M0.l_2.b.a) >= 0 ? 1 : 0;
    boolean italic = M0.j_2.a(style, 1);
    int result;
    if (italic && bold != 0) {
      result = 3;
    } else if (bold != 0) {
      result = 1;
    } else if (italic) {
      result = 2;
    } else {
      result = 0;
    }
    return result;
  }

  
  public static final boolean isIntMatch(int first, int second) {
    return first == second;
  }

  
  public static final void drawChildren(H0.g_2 paragraph, q_2 canvas, k0.o_2 brush, float alpha, L_2 shadow, S0.i_2 decoration, m0.g_2 drawStyle, int blendMode) {
    ArrayList infos = paragraph.h;
    int size = infos.size();

    for (int i = 0; i < size; ++i) {
      H0.j_2 info = (H0.j_2) infos.get(i);
      info.a.o(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
      canvas.i(0.0F, info.a.a());
    }
  }

  
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
    throw (T) exception;
  }

  
  public static final long swapAxes(long constraints, g0_2 orientation) {
    return orientation == g0_2.Horizontal ? T0.b_2.a(T0.a_2.j(constraints), T0.a_2.h(constraints), T0.a_2.i(constraints), T0.a_2.g(constraints)) : T0.b_2.a(T0.a_2.i(constraints), T0.a_2.g(constraints), T0.a_2.j(constraints), T0.a_2.h(constraints));
  }

  
  public static long orientAxes(long constraints, g0_2 orientation) {
    return T0.b_2.a(orientation == g0_2.Horizontal ? T0.a_2.j(constraints) : T0.a_2.i(constraints), orientation == g0_2.Horizontal ? T0.a_2.h(constraints) : T0.a_2.g(constraints), orientation == g0_2.Horizontal ? T0.a_2.i(constraints) : T0.a_2.j(constraints), orientation == g0_2.Horizontal ? T0.a_2.g(constraints) : T0.a_2.h(constraints));
  }

  
  public static String keyboardTypeName(int type) {
    return isIntEqual(type, 1) ? "Text" : isIntEqual(type, 2) ? "Ascii" : isIntEqual(type, 3) ? "Number" : isIntEqual(type, 4) ? "Phone" : isIntEqual(type, 5) ? "Uri" : isIntEqual(type, 6) ? "Email" : isIntEqual(type, 7) ? "Password" : isIntEqual(type, 8) ? "NumberPassword" : isIntEqual(type, 9) ? "Decimal" : "Invalid";
  }

  
  public static final String formatRounded(float n) {
    int precision = Math.max(1, 0);
    float factor = (float) Math.pow(10, precision);
    float intermediate = n * factor;
    int truncated = (int) intermediate;
    float rounded = (intermediate - truncated >= 0.5f) ? truncated + 1 : truncated;
    float result = rounded / factor;
    return precision > 0 ? String.valueOf(result) : String.valueOf((int) result);
  }
  
  
  
  public static final String describeJsonToken(byte token) {
    return token == (byte) 1 ? "quotation mark '\"'" : token == (byte) 2 ? "string escape sequence '\\'" : token == (byte) 4 ? "comma ','" : token == (byte) 5 ? "colon ':'" : token == (byte) 6 ? "start of the object '{'" : token == (byte) 7 ? "end of the object '}'" : token == (byte) 8 ? "start of the array '['" : token == (byte) 9 ? "end of the array ']'" : token == (byte) 10 ? "end of the input" : token == (byte) 127 ? "invalid token" : "valid token";
  }
  
  
  public static final String getFormattedString(int id, Object[] formatArgs, S.h_2 composer) {
    return CoroutineLauncher.localContext(composer).getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
  }
  
  
  public static final String getStringResource(S.h_2 composer, int id) {
    return CoroutineLauncher.localContext(composer).getString(id);
  }
  
  
  public static final h7.j_2 pairOf(String first, String second) {
    return new h7.j_2<>(first, second);
  }
  
  
  public static final b0_2 animateBorderStroke(
          boolean isEnabled,
          boolean isError,
          z.k_2 interactionSource,
          L2_2 colors,
          float focusedBorderThickness,
          float unfocusedBorderThickness,
          S.h_2 composer,
          int bitmask) {

    composer.f(-1633063017);

    S.h_2 composer2 = composer;
    int bitmask2 = (bitmask >> 6) & 14;
    a1_2 isFocusedState = i0_2.b(interactionSource, composer2, bitmask2);

    bitmask = (bitmask & (14 | 112 | 896 | 7168));
    colors.getClass();

    composer2.f(-1877482635);
    bitmask2 = (bitmask >>  6) & 14;

    a1_2 indicatorFocusedState = i0_2.b(interactionSource, composer2, bitmask2);
    long targetColor;

    if (!isEnabled) {
      targetColor = colors.n;
    } else if (isError) {
      targetColor = colors.o;
    } else {
      if ((Boolean) indicatorFocusedState.getValue()) {
        targetColor = colors.l;
      } else {
        targetColor = colors.m;
      }
    }

    a1_2 colorState;

    if (isEnabled) {
      composer2.f(715804770);
      colorState = f0_2.a(targetColor, v.l_2.d(150, 0, null, 6), null, composer2, 48, 12);
      composer2.C();
    } else {
      composer2.f(715804875);
      colorState = r0_2.V(new t_2(targetColor), composer2);
      composer2.C();
    }
    composer2.C();


    float targetThickness;
    if (((Boolean) isFocusedState.getValue()).booleanValue()) {
      targetThickness = focusedBorderThickness;
    } else {
      targetThickness = unfocusedBorderThickness;
    }

    float thickness = targetThickness;
    a1_2 widthState;

    if (isEnabled) {
      composer2.f(-1927721478);
      widthState = v.f_2.a(thickness, v.l_2.d(150, 0, null, 6), null, composer2, 48, 12);
      composer2.C();
    } else {
      composer2.f(-1927721380);
      widthState = r0_2.V(new T0.f_2(unfocusedBorderThickness), composer2);
      composer2.C();
    }

    b0_2 stateHolder = r0_2.V(
            new w.o_2(((T0.f_2) widthState.getValue()).a, new O_2(((t_2) colorState.getValue()).a)),
            composer2
    );

    composer2.C();


    return stateHolder;
  }
  
  
  public static void appendValue(StringBuilder builder, Object value, u7.l_2 function1) throws IOException {
    if (function1 != null) {
      builder.append((CharSequence) function1.invoke(value));
    } else if (value == null || value instanceof CharSequence) {
      builder.append((CharSequence) value);
    } else if (value instanceof Character) {
      builder.append(((Character) value).charValue());
    } else {
      builder.append(value.toString());
    }
  }
  
  
  
  public static Object convertTo(Class type, Object value) {
    return convert(type, value, false);
  }
  
  
  public static Integer asIntegerOrNull(Object value) {
    return (Integer) convert(Integer.class, value, true);
  }
  
  
  public static Object convert(Type type, Object value, boolean ignoreError) {
    B3.g_2 converter = B3.g_2.a_2.a;
    try {
      return converter.a(type, value);
    } catch (Exception exc) {
      if (!ignoreError) throw exc;
      return null;
    }
  }
  
  
  public static final int descriptorHashCode(Y7.e_2 descriptor, Y7.e_2[] typeParams) {
    int result = descriptor.b().hashCode() * 31 + Arrays.hashCode(typeParams);
    int remaining = descriptor.d();
    int namesHash = 1;
    while (remaining > 0) {
      Y7.e_2 element = descriptor.j(descriptor.d() - remaining);
      remaining--;
      String name = element.b();
      namesHash = namesHash * 31 + (name != null ? name.hashCode() : 0);
    }
    remaining = descriptor.d();
    int kindsHash = 1;
    while (remaining > 0) {
      Y7.i_2 kind = descriptor.j(descriptor.d() - remaining).c();
      remaining--;
      kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
    }
    return (result * 31 + namesHash) * 31 + kindsHash;
  }

}
