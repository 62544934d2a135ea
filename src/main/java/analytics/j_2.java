package analytics;

/**
 * A shape model: the four corner treatments (a-d), the four corner sizes (e-h) and the four edge treatments
 * (i-l), each in slot order 1 to 4. A new model has every slot empty; its builder fills them in.
 */
public final class j_2 {
    public b_2 a;
    public b_2 b;
    public b_2 c;
    public b_2 d;

    public c_2 e;
    public c_2 f;
    public c_2 g;
    public c_2 h;

    public e i;
    public e j;
    public e k;
    public e l;

    /** kind selects the constructor form; this form starts with every slot empty. */
    public j_2(int kind) {
    }
}
