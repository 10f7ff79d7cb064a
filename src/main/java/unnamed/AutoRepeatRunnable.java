/*
 * Steps the picker's year over and over while its autoIncrement or autoDecrement flag is set. Each
 * run posts a fresh runnable after REPEAT_DELAY.
 */
package unnamed;

import eir.synaxarion.YearPicker;

public final class AutoRepeatRunnable implements Runnable {
    
    final YearPicker picker;
    
    AutoRepeatRunnable(YearPicker picker) {
        this.picker = picker;
    }
    
    @Override
    public final void run() {
        // Increment wins if both flags are set. Once both flags are cleared nothing is reposted,
        // and that ends the loop.
        if(this.picker.autoIncrement){
            this.picker.increment();
            this.picker.repeatUpdateHandler.postDelayed(new AutoRepeatRunnable(picker), YearPicker.REPEAT_DELAY);
        }
        else if(this.picker.autoDecrement){
            this.picker.decrement();
            this.picker.repeatUpdateHandler.postDelayed(new AutoRepeatRunnable(picker), YearPicker.REPEAT_DELAY);
        }
    }
}
