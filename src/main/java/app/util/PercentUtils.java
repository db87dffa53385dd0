package app.util;

public abstract class PercentUtils {
   public static int percent(int part, int total) {
      return total == 0 ? 0 : (int)((float)part / total * 100);
   }
}
