// Stand-in for an ExoPlayer internal type (obfuscated name: a Matroska track), only the members that
// app/media2/EventDispatcher.kt calls.
package c4;

/** One Matroska track entry's settings, filled element by element. */
public class c_2 {
    public String b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public byte[] i;
    public w3.v_2 j;
    public byte[] k;
    public int m;
    public int n;
    public int o;
    public int p;
    public int q;
    public int r;
    public float s;
    public float t;
    public float u;
    public byte[] v;
    public int w;
    public boolean x;
    public int y;
    public int z;
    public int A;
    public int B;
    public int C;
    public float D;
    public float E;
    public float F;
    public float G;
    public float H;
    public float I;
    public float J;
    public float K;
    public float L;
    public float M;
    public byte[] N;
    public int O;
    public int P;
    public int Q;
    public long R;
    public long S;
    public boolean U;
    public boolean V;
    public String W;
    /** Where this track's samples go. */
    public Object X;
}
