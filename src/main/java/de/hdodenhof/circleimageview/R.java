package de.hdodenhof.circleimageview;

public final class R {
    public static final class attr {
        public static final int border_color = 0x7f010035;
        public static final int border_width = 0x7f010034;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleImageView.
    <p>Includes the following attributes:</p>
    <table>
    <colgroup align="left" />
    <colgroup align="left" />
    <tr><th>Attribute</th><th>Description</th></tr>
    <tr><td><code>{@link #CircleImageView_border_color de.hdodenhof.circleimageview:border_color}</code></td><td></td></tr>
    <tr><td><code>{@link #CircleImageView_border_width de.hdodenhof.circleimageview:border_width}</code></td><td></td></tr>
    </table>
    @see #CircleImageView_border_color
    @see #CircleImageView_border_width
   */
        public static final int[] CircleImageView = {
            0x7f010034, 0x7f010035
        };
        /**
          <p>This symbol is the offset where the {@link de.hdodenhof.circleimageview.R.attr#border_color}
          attribute's value can be found in the {@link #CircleImageView} array.
         */
        public static final int CircleImageView_border_color = 1;
        /**
          <p>This symbol is the offset where the {@link de.hdodenhof.circleimageview.R.attr#border_width}
          attribute's value can be found in the {@link #CircleImageView} array.
         */
        public static final int CircleImageView_border_width = 0;
    }
}
