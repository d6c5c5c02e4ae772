(ns cb.cljbeat.hll.constants
  "HyperLogLog constants. The Java class cb.cljbeat.hll.constants is this
  namespace's gen-class and loads it from source.")

(defn alpha
  "The bias-correction constant for m registers (Flajolet et al., 2007)."
  [m]
  (case m
    16 0.673
    32 0.697
    64 0.709
    (/ 0.7213 (+ 1 (/ 1.079 m)))))

(def thresholds
  "Precision p to the cardinality below which linear counting is used
  (Heule, Nunkesser and Hall, 2013). Its keys are the known precisions."
  (sorted-map 4 10, 5 20, 6 40, 7 80, 8 220, 9 400, 10 900, 11 1800,
              12 3100, 13 6500, 14 11500, 15 20000, 16 50000, 17 120000,
              18 350000))

(defn -main
  "Prints `p m alpha threshold` for each precision p given, or for every
  known precision when none is given."
  [& args]
  (doseq [arg (or args (map str (keys thresholds)))
          :let [p (parse-long arg)]]
    (if-let [threshold (thresholds p)]
      (let [m (bit-shift-left 1 p)]
        (println p m (alpha m) threshold))
      (binding [*out* *err*]
        (println "No constants for precision" arg)))))
