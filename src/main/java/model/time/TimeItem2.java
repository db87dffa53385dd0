package model.time;

public final class TimeItem2 {
   public final long time;
   public final int timeUnit;

   public TimeItem2(int timeUnit, long time) {
      this.time = time;
      this.timeUnit = timeUnit;
   }

   @Override
   public final String toString() {
      return "TimeItem(time=" + this.time + ", timeUnit=" + this.timeUnit + ")";
   }

   @Override
   public final int hashCode() {
      int timeHash = Long.hashCode(this.time);
      return timeHash * 31 + Integer.hashCode(this.timeUnit);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TimeItem2) {
            TimeItem2 item = (TimeItem2)other;
            if (this.time == item.time && this.timeUnit == item.timeUnit) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
