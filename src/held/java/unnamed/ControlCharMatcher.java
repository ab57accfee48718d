package unnamed;

public abstract class ControlCharMatcher {
    public static final CharPredicate CONTROL_OR_SPACE =
            IoUtils.fromRange(new CharRange('\u0000', ' ')).or(IoUtils.anyOf(""));
}
