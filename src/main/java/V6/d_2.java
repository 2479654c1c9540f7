package V6;

public final class d_2 implements W6.a_2.a_3 {
    public static final Z6.a_2 a = Z6.a_2.d();

    // Creates the performance instance; logs a warning when FirebaseApp is not ready yet.
    @Override
    public final void a() {
        try {
            Z6.a_2 performanceLogger = c_2.e;
            // The lookup is done only to create the instance; neither local is read afterwards.
            c_2 performance = j6.e_2.c().b(c_2.class);
        } catch (IllegalStateException exception) {
            Object[] args = {exception};
            a.g("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s",
                    args);
        }
    }
}
